/*
 * Stand-in for UserProperty of the ad SDK (com.coohua.adsdkgroup), which no public
 * registry serves. It keeps the user's properties that the app hands to the ad SDK stand-in
 * (sdk.SdkManager); the ad network behind them is not rebuilt.
 */
package com.coohua.adsdkgroup.hit;

public class UserProperty {

    private int appid;
    private String oaid;
    private String macAddress;
    private long userid;
    private String activeChannel;
    private boolean anonymous;
    private boolean filterRegion;
    private boolean coldBoot;
    private String vestPackage;
    private String product;
    private Double[] location;

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public static class Builder {

        private final UserProperty property = new UserProperty();

        public Builder setAppid(int appid) {
            property.appid = appid;
            return this;
        }

        public Builder setOaid(String oaid) {
            property.oaid = oaid;
            return this;
        }

        public Builder setMac_Address(String macAddress) {
            property.macAddress = macAddress;
            return this;
        }

        public Builder setUserid(long userid) {
            property.userid = userid;
            return this;
        }

        public Builder setActiveChannel(String activeChannel) {
            property.activeChannel = activeChannel;
            return this;
        }

        public Builder setAnonymous(boolean anonymous) {
            property.anonymous = anonymous;
            return this;
        }

        public Builder setFilterRegion(boolean filterRegion) {
            property.filterRegion = filterRegion;
            return this;
        }

        public Builder setIsColdBoot(boolean coldBoot) {
            property.coldBoot = coldBoot;
            return this;
        }

        public Builder setVestPackge(String vestPackage) {
            property.vestPackage = vestPackage;
            return this;
        }

        public Builder setProduct(String product) {
            property.product = product;
            return this;
        }

        public Builder setLocation(Double[] location) {
            property.location = location;
            return this;
        }

        public UserProperty build() {
            return property;
        }
    }
}

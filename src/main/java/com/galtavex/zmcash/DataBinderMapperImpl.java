/*
 * Turns a view inflated from one of this app's 32 data-bound layouts into the matching binding
 * object. It also converts between layout tags, layout resource ids and binding variable ids for
 * the data binding library. A layout resource id is first turned into a local number from 1 to 32
 * through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a switch case. The view's tag must then
 * equal the one "layout/<name>_0" string that case expects before the binding is built.
 * InnerLayoutIdLookup maps the other way, from tag to resource id, InnerBrLookup names the two
 * variable ids, and collectDependencies returns two further mappers.
 */
package com.galtavex.zmcash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.zmcash.databinding.ActivityMarketBindingImpl;
import com.galtavex.zmcash.databinding.ActivitySplashBindingImpl;
import com.galtavex.zmcash.databinding.FragmentAboutBindingImpl;
import com.galtavex.zmcash.databinding.FragmentFillcodeBindingImpl;
import com.galtavex.zmcash.databinding.FragmentFriendsBindingImpl;
import com.galtavex.zmcash.databinding.FragmentInviteMoneyBindingImpl;
import com.galtavex.zmcash.databinding.FragmentLoginBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketAboutBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketDetailBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketHistoryDetailBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketHomeBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketMineBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketRecyclerBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketUnregisteredBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketVideoBindingImpl;
import com.galtavex.zmcash.databinding.FragmentMarketWebBindingImpl;
import com.galtavex.zmcash.databinding.FragmentProfileBindingImpl;
import com.galtavex.zmcash.databinding.FragmentUnregisteredBindingImpl;
import com.galtavex.zmcash.databinding.FragmentWithdrawBindingImpl;
import com.galtavex.zmcash.databinding.FragmentWithdrawRecordBindingImpl;
import com.galtavex.zmcash.databinding.MarketPrivacyAgreementBindingImpl;
import com.galtavex.zmcash.databinding.OverlayWechatBindingImpl;
import com.galtavex.zmcash.databinding.PopupLogoutBindingImpl;
import com.galtavex.zmcash.databinding.PopupPrivacyAgreementBindingImpl;
import com.galtavex.zmcash.databinding.PopupQrcodeBindingImpl;
import com.galtavex.zmcash.databinding.PopupStepBindingImpl;
import com.galtavex.zmcash.databinding.RealNameMinorTipsBindingImpl;
import com.galtavex.zmcash.databinding.RealNameTipsBindingImpl;
import com.galtavex.zmcash.databinding.RealNameVerifiedBindingImpl;
import com.galtavex.zmcash.databinding.UpgradeBindingImpl;
import com.galtavex.zmcash.databinding.UpgradeMustBindingImpl;
import com.galtavex.zmcash.databinding.WebLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initialisers when the class loads, so instances hold no
 * data of their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because getDataBinder reads them with SparseIntArray.get,
   * which yields 0 for a resource id with no entry, so 0 means "not one of these layouts". All 32
   * constants differ, and each is used only as a switch label and as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout therefore means taking the next unused number, 33,
   * in both places.
   */
  private static final int LAYOUT___MARKET_PRIVACY_AGREEMENT = 1;

  private static final int LAYOUT___POPUP_LOGOUT = 2;

  private static final int LAYOUT___POPUP_PRIVACY_AGREEMENT = 3;

  private static final int LAYOUT___REAL_NAME_MINOR_TIPS = 4;

  private static final int LAYOUT___REAL_NAME_TIPS = 5;

  private static final int LAYOUT___REAL_NAME_VERIFIED = 6;

  private static final int LAYOUT___UPGRADE = 7;

  private static final int LAYOUT___UPGRADE_MUST = 8;

  private static final int LAYOUT___WEB_LAYOUT = 9;

  /**
   * From here the numbers follow the layout names alphabetically, after the nine names beginning
   * with two underscores took 1 to 9; only uniqueness matters for lookups, not the order.
   */
  private static final int LAYOUT_ACTIVITYMARKET = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_FRAGMENTABOUT = 12;

  private static final int LAYOUT_FRAGMENTFILLCODE = 13;

  private static final int LAYOUT_FRAGMENTFRIENDS = 14;

  private static final int LAYOUT_FRAGMENTINVITEMONEY = 15;

  private static final int LAYOUT_FRAGMENTLOGIN = 16;

  private static final int LAYOUT_FRAGMENTMARKETABOUT = 17;

  private static final int LAYOUT_FRAGMENTMARKETDETAIL = 18;

  private static final int LAYOUT_FRAGMENTMARKETHISTORYDETAIL = 19;

  private static final int LAYOUT_FRAGMENTMARKETHOME = 20;

  private static final int LAYOUT_FRAGMENTMARKETMINE = 21;

  private static final int LAYOUT_FRAGMENTMARKETRECYCLER = 22;

  private static final int LAYOUT_FRAGMENTMARKETUNREGISTERED = 23;

  private static final int LAYOUT_FRAGMENTMARKETVIDEO = 24;

  private static final int LAYOUT_FRAGMENTMARKETWEB = 25;

  private static final int LAYOUT_FRAGMENTPROFILE = 26;

  private static final int LAYOUT_FRAGMENTUNREGISTERED = 27;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 28;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 29;

  private static final int LAYOUT_OVERLAYWECHAT = 30;

  private static final int LAYOUT_POPUPQRCODE = 31;

  private static final int LAYOUT_POPUPSTEP = 32;

  /**
   * Maps an R.layout resource id to a local number above; the initial capacity of 32 equals the
   * number of entries put in, so filling it does not grow its arrays.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Every
    // resource id put here needs a case in the single-view getDataBinder and an entry with the
    // same layout name in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__market_privacy_agreement, LAYOUT___MARKET_PRIVACY_AGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__popup_logout, LAYOUT___POPUP_LOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__popup_privacy_agreement, LAYOUT___POPUP_PRIVACY_AGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__real_name_minor_tips, LAYOUT___REAL_NAME_MINOR_TIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__real_name_tips, LAYOUT___REAL_NAME_TIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__real_name_verified, LAYOUT___REAL_NAME_VERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__upgrade, LAYOUT___UPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__upgrade_must, LAYOUT___UPGRADE_MUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.__web_layout, LAYOUT___WEB_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.activity_market, LAYOUT_ACTIVITYMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_fillcode, LAYOUT_FRAGMENTFILLCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_invite_money, LAYOUT_FRAGMENTINVITEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_about, LAYOUT_FRAGMENTMARKETABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_history_detail, LAYOUT_FRAGMENTMARKETHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_home, LAYOUT_FRAGMENTMARKETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_mine, LAYOUT_FRAGMENTMARKETMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_recycler, LAYOUT_FRAGMENTMARKETRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_unregistered, LAYOUT_FRAGMENTMARKETUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_video, LAYOUT_FRAGMENTMARKETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_market_web, LAYOUT_FRAGMENTMARKETWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_unregistered, LAYOUT_FRAGMENTUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.overlay_wechat, LAYOUT_OVERLAYWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.popup_qrcode, LAYOUT_POPUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galtavex.zmcash.R.layout.popup_step, LAYOUT_POPUPSTEP);
  }

  /**
   * Builds the binding for a single root view. The layout's resource id goes through
   * INTERNAL_LAYOUT_ID_LOOKUP to a local number, the view's tag is checked against the one string
   * that layout's case accepts, and a new binding wrapping the component and view is returned. An
   * unknown layout gives null; a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.popup_step gives 32, while a resource id never put in the table gives
    // the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled; 0 skips the tag check and drops to the null return, so a
    // view from an unrelated layout never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so untagged views from other layouts are
      // never rejected.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched, so this throws rather than
      // returning null, which would look the same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String, such as an
      // Integer, just fails the comparison and reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT___MARKET_PRIVACY_AGREEMENT: {
          // Only the variant ending in "_0" is accepted; a tag such as
          // "layout/__market_privacy_agreement_1", or one naming another layout, falls through to
          // the throw below.
          if ("layout/__market_privacy_agreement_0".equals(tag)) {
            return new MarketPrivacyAgreementBindingImpl(component, view);
          }
          // Throws rather than returning null because the layout id and the tag disagree; the
          // message carries the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for __market_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT___POPUP_LOGOUT: {
          if ("layout/__popup_logout_0".equals(tag)) {
            return new PopupLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __popup_logout is invalid. Received: " + tag);
        }
        case  LAYOUT___POPUP_PRIVACY_AGREEMENT: {
          if ("layout/__popup_privacy_agreement_0".equals(tag)) {
            return new PopupPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __popup_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT___REAL_NAME_MINOR_TIPS: {
          if ("layout/__real_name_minor_tips_0".equals(tag)) {
            return new RealNameMinorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __real_name_minor_tips is invalid. Received: " + tag);
        }
        case  LAYOUT___REAL_NAME_TIPS: {
          if ("layout/__real_name_tips_0".equals(tag)) {
            return new RealNameTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __real_name_tips is invalid. Received: " + tag);
        }
        case  LAYOUT___REAL_NAME_VERIFIED: {
          if ("layout/__real_name_verified_0".equals(tag)) {
            return new RealNameVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __real_name_verified is invalid. Received: " + tag);
        }
        case  LAYOUT___UPGRADE: {
          if ("layout/__upgrade_0".equals(tag)) {
            return new UpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT___UPGRADE_MUST: {
          if ("layout/__upgrade_must_0".equals(tag)) {
            return new UpgradeMustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __upgrade_must is invalid. Received: " + tag);
        }
        case  LAYOUT___WEB_LAYOUT: {
          if ("layout/__web_layout_0".equals(tag)) {
            return new WebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for __web_layout is invalid. Received: " + tag);
        }
        // Numbers 10 onward repeat the same pattern: one accepted tag, one binding class, an
        // exception on any other tag.
        case  LAYOUT_ACTIVITYMARKET: {
          if ("layout/activity_market_0".equals(tag)) {
            return new ActivityMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILLCODE: {
          if ("layout/fragment_fillcode_0".equals(tag)) {
            return new FragmentFillcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fillcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY: {
          if ("layout/fragment_invite_money_0".equals(tag)) {
            return new FragmentInviteMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETABOUT: {
          if ("layout/fragment_market_about_0".equals(tag)) {
            return new FragmentMarketAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETDETAIL: {
          if ("layout/fragment_market_detail_0".equals(tag)) {
            return new FragmentMarketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETHISTORYDETAIL: {
          if ("layout/fragment_market_history_detail_0".equals(tag)) {
            return new FragmentMarketHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETHOME: {
          if ("layout/fragment_market_home_0".equals(tag)) {
            return new FragmentMarketHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETMINE: {
          if ("layout/fragment_market_mine_0".equals(tag)) {
            return new FragmentMarketMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETRECYCLER: {
          if ("layout/fragment_market_recycler_0".equals(tag)) {
            return new FragmentMarketRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETUNREGISTERED: {
          if ("layout/fragment_market_unregistered_0".equals(tag)) {
            return new FragmentMarketUnregisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_unregistered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETVIDEO: {
          if ("layout/fragment_market_video_0".equals(tag)) {
            return new FragmentMarketVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETWEB: {
          if ("layout/fragment_market_web_0".equals(tag)) {
            return new FragmentMarketWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNREGISTERED: {
          if ("layout/fragment_unregistered_0".equals(tag)) {
            return new FragmentUnregisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unregistered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if ("layout/fragment_withdraw_record_0".equals(tag)) {
            return new FragmentWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYWECHAT: {
          if ("layout/overlay_wechat_0".equals(tag)) {
            return new OverlayWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPQRCODE: {
          if ("layout/popup_qrcode_0".equals(tag)) {
            return new PopupQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_qrcode is invalid. Received: " + tag);
        }
        // Last case; a local number with no case, for instance one added to the table without a
        // matching case, leaves the switch and returns null.
        case  LAYOUT_POPUPSTEP: {
          if ("layout/popup_step_0".equals(tag)) {
            return new PopupStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_step is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP or its number has no
    // case; null means this mapper makes no binding for that layout.
    return null;
  }

  /**
   * Multi-root form, for a binding spread over several views. It does the same resource id lookup
   * and the same tag check on the first view, but its switch has no cases. So every call that gets
   * past those checks returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Lookup and the > 0 test work as in the single-view form; an unknown layout returns null
    // without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same hard error as the single-view form: a known layout whose first view has no tag
        // throws, even though no binding would be made afterwards.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves the switch and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/popup_step_0" yields
   * R.layout.popup_step, found in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the HashMap is touched; 0 stands for "no such layout" here, just as it
    // does in INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from the map, for example "layout/popup_step_1", returns 0; the Integer is
    // unboxed only after the null test, so a miss never throws a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup: 0 gives "_all", 1 gives "vm", and any other
   * id gives null, which SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers, from other packages, for the caller to consult; this class never
   * calls them itself. A fresh list and fresh mapper instances are built on every call, so nothing
   * is shared between callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's own base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from another package; this line compiles only while that package provides a
    // DataBinderMapperImpl class.
    result.add(new com.dreamlin.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Read only by convertBrIdToString, with the variable id as key and its name as value.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 equals the two entries put in below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys run consecutively from 0, so an id of 2 or more, or a negative id, has no name and
      // yields null.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Read only by getLayoutId. Its keys are the same 32 tag strings the cases in getDataBinder
   * accept, and its values are the resource ids INTERNAL_LAYOUT_ID_LOOKUP is keyed by. So a layout
   * change has to be made in all three places together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With capacity 32 and the default load factor of 0.75 the resize threshold is 24, so the map
     * grows once, at the 25th of these 32 puts; the cost falls only on class loading.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string the matching case in
      // getDataBinder compares against; a typo in either place makes getLayoutId and getDataBinder
      // disagree about that layout.
      sKeys.put("layout/__market_privacy_agreement_0", com.galtavex.zmcash.R.layout.__market_privacy_agreement);
      sKeys.put("layout/__popup_logout_0", com.galtavex.zmcash.R.layout.__popup_logout);
      sKeys.put("layout/__popup_privacy_agreement_0", com.galtavex.zmcash.R.layout.__popup_privacy_agreement);
      sKeys.put("layout/__real_name_minor_tips_0", com.galtavex.zmcash.R.layout.__real_name_minor_tips);
      sKeys.put("layout/__real_name_tips_0", com.galtavex.zmcash.R.layout.__real_name_tips);
      sKeys.put("layout/__real_name_verified_0", com.galtavex.zmcash.R.layout.__real_name_verified);
      sKeys.put("layout/__upgrade_0", com.galtavex.zmcash.R.layout.__upgrade);
      sKeys.put("layout/__upgrade_must_0", com.galtavex.zmcash.R.layout.__upgrade_must);
      sKeys.put("layout/__web_layout_0", com.galtavex.zmcash.R.layout.__web_layout);
      sKeys.put("layout/activity_market_0", com.galtavex.zmcash.R.layout.activity_market);
      sKeys.put("layout/activity_splash_0", com.galtavex.zmcash.R.layout.activity_splash);
      sKeys.put("layout/fragment_about_0", com.galtavex.zmcash.R.layout.fragment_about);
      sKeys.put("layout/fragment_fillcode_0", com.galtavex.zmcash.R.layout.fragment_fillcode);
      sKeys.put("layout/fragment_friends_0", com.galtavex.zmcash.R.layout.fragment_friends);
      sKeys.put("layout/fragment_invite_money_0", com.galtavex.zmcash.R.layout.fragment_invite_money);
      sKeys.put("layout/fragment_login_0", com.galtavex.zmcash.R.layout.fragment_login);
      sKeys.put("layout/fragment_market_about_0", com.galtavex.zmcash.R.layout.fragment_market_about);
      sKeys.put("layout/fragment_market_detail_0", com.galtavex.zmcash.R.layout.fragment_market_detail);
      sKeys.put("layout/fragment_market_history_detail_0", com.galtavex.zmcash.R.layout.fragment_market_history_detail);
      sKeys.put("layout/fragment_market_home_0", com.galtavex.zmcash.R.layout.fragment_market_home);
      sKeys.put("layout/fragment_market_mine_0", com.galtavex.zmcash.R.layout.fragment_market_mine);
      sKeys.put("layout/fragment_market_recycler_0", com.galtavex.zmcash.R.layout.fragment_market_recycler);
      sKeys.put("layout/fragment_market_unregistered_0", com.galtavex.zmcash.R.layout.fragment_market_unregistered);
      sKeys.put("layout/fragment_market_video_0", com.galtavex.zmcash.R.layout.fragment_market_video);
      sKeys.put("layout/fragment_market_web_0", com.galtavex.zmcash.R.layout.fragment_market_web);
      sKeys.put("layout/fragment_profile_0", com.galtavex.zmcash.R.layout.fragment_profile);
      sKeys.put("layout/fragment_unregistered_0", com.galtavex.zmcash.R.layout.fragment_unregistered);
      sKeys.put("layout/fragment_withdraw_0", com.galtavex.zmcash.R.layout.fragment_withdraw);
      sKeys.put("layout/fragment_withdraw_record_0", com.galtavex.zmcash.R.layout.fragment_withdraw_record);
      sKeys.put("layout/overlay_wechat_0", com.galtavex.zmcash.R.layout.overlay_wechat);
      sKeys.put("layout/popup_qrcode_0", com.galtavex.zmcash.R.layout.popup_qrcode);
      sKeys.put("layout/popup_step_0", com.galtavex.zmcash.R.layout.popup_step);
    }
  }
}

/*
 * Shows a QR code for a share URL passed in the fragment arguments under "shareUrl", and closes
 * itself when the close view is tapped. initView generates the code at 148dp square through
 * QrCodeHelper, which writes an image file whose path is then decoded into a bitmap. The URL is
 * also kept in a field that is saved to and restored from the instance state.
 */
package com.galtavex.zmcash.business.invite

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.extension.view.dp
import com.galtavex.zmcash.R
import com.galtavex.zmcash.databinding.PopupQrcodeBinding
import qrcode.QrCodeHelper

class PopupQrCode : BaseFragment<PopupQrcodeBinding>() {

    private var shareUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.popup_qrcode
    }

    override fun initView(): Unit = with(binding) {
        close.setOnClickListener(this@PopupQrCode)

        shareUrl = arguments?.getString("shareUrl")
        // With no URL in the arguments the image view is left as the layout defines it.
        shareUrl?.let {
            val qrSize = 148.dp.toInt()
            // 二维码先生成为图片文件，再按路径解码
            val qrBitmap = BitmapFactory.decodeFile(QrCodeHelper.createQrCode(it, qrSize, qrSize))
            qrCode.setImageBitmap(qrBitmap)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.close -> {
                popBack()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("shareUrl", shareUrl)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            shareUrl = it.getString("shareUrl")
        }
    }
}

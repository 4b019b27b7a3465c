package com.dreamlin.base.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dreamlin.base.vm.BaseViewModel

/**
 * A NoBindActivity whose content is a data-binding layout, with a view model whose failures go to
 * handleFailure.
 */
abstract class VMActivity<B : ViewDataBinding, VM : ViewModel> : NoBindActivity() {

    lateinit var binding: B

    abstract fun getViewModelClass(): Class<VM>

    /**
     * Lazy, so it is created on first use in setupContent, after super.onCreate.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(getViewModelClass()) }

    override fun setupContent() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        (viewModel as? BaseViewModel)?.errorLive?.observe(this) { handleFailure(it) }
    }
}

package com.dreamlin.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dreamlin.base.vm.BaseViewModel

/**
 * A BaseFragment with a view model. Failures its own view model reports go to the activity's
 * handleFailure; a view model shared with the activity is left to the activity.
 */
abstract class VMFragment<B : ViewDataBinding, VM : ViewModel> : BaseFragment<B>() {

    abstract fun getViewModelClass(): Class<VM>

    /**
     * Built by getViewModel(0), so a subclass that overrides getViewModel decides the scope.
     */
    val vm: VM by lazy { getViewModel(0) }

    /**
     * Scope 0 is this fragment's own view model; 1 and 2 share the activity's.
     */
    open fun getViewModel(scope: Int): VM {
        val provider = if (scope == 0) ViewModelProvider(this) else ViewModelProvider(requireActivity())
        return provider.get(getViewModelClass())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        val host = activity
        val model = vm
        // Skips the activity's own view model, which VMActivity already observes, so a failure is
        // not handled twice.
        if (model is BaseViewModel && host is NoBindActivity && (host as? VMActivity<*, *>)?.viewModel !== model) {
            // Bound to the view's lifecycle, so each created view adds one observer that ends with
            // it.
            model.errorLive.observe(viewLifecycleOwner) { host.handleFailure(it) }
        }
    }

    open fun bindViewModel() {}

    open fun release() {}

    override fun onDestroyView() {
        // release runs before super, while the view still exists.
        release()
        super.onDestroyView()
    }
}

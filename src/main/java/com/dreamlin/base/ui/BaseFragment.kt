package com.dreamlin.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

/**
 * A fragment whose view is a data-binding layout. Clicks of the views it registers come to onClick.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), View.OnClickListener {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle, so LiveData bindings stop when the view is destroyed, even if
        // the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
    }

    open fun initView() {}

    override fun onClick(v: View) {}

    /**
     * True when the fragment consumed the back press.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Closes this fragment: out of its activity's fragment stack, else out of the nav graph it is
     * shown in, else by finishing the activity.
     */
    fun popBack() {
        val host = activity ?: return
        val name = tag
        // Only a top-level fragment of a NoBindActivity, whose tag is its stack name, is closed
        // through its activity's fragment stack.
        if (host is NoBindActivity && name != null && parentFragment == null) {
            val fm = parentFragmentManager
            val inStack = (0 until fm.backStackEntryCount).any { fm.getBackStackEntryAt(it).name == name }
            // If it is not on the back stack, or the state is already saved (popping would then
            // throw), it is removed instead.
            if (inStack && !fm.isStateSaved) {
                fm.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                fm.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        } else if (generateSequence(parentFragment) { it.parentFragment }.any { it is NavHostFragment }) {
            findNavController().popBackStack()
        } else {
            host.finish()
        }
    }

    fun navigateFragment(name: String, factory: () -> Fragment) = navigateFragment(name, factory, null)

    fun navigateFragment(name: String, factory: () -> Fragment, bundle: Bundle?) {
        (activity as? NoBindActivity)?.navigateFragment(name, factory, bundle)
    }
}

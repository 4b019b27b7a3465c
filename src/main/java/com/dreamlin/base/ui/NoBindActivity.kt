package com.dreamlin.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.utils.Toast
import com.galtavex.zmcash.global.GlobalInstance

/**
 * An activity that shows getLayoutId() and keeps a stack of fragments in its container
 * (android.R.id.content unless a subclass overrides getContainerId); each fragment is tagged and
 * stacked by its name.
 */
abstract class NoBindActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    open fun getContainerId(): Int = android.R.id.content

    open fun setContainerId(value: Int) {}

    /** Runs before the content view is set. */
    open fun onPrepare() {}

    /** Runs after the content view is set. */
    open fun onInit() {}

    open fun initBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
        setupContent()
        initBar()
        onInit()
    }

    protected open fun setupContent() {
        setContentView(getLayoutId())
    }

    fun navigateFragment(name: String, factory: () -> Fragment) = navigateFragment(name, factory, null)

    /**
     * Adds the fragment on top of the stack, unless a fragment of that name is already on top.
     */
    fun navigateFragment(name: String, factory: () -> Fragment, bundle: Bundle?) {
        // Compares tags only, so the same name twice in a row is ignored, even with a different
        // bundle.
        if (getCurrentFragment()?.tag == name) return
        val fragment = factory()
        // A null bundle keeps any arguments the factory set.
        if (bundle != null) fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(getContainerId(), fragment, name)
            .addToBackStack(name)
            .commitAllowingStateLoss()
    }

    fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(getContainerId()) ?: supportFragmentManager.fragments.lastOrNull()

    open fun handleFailure(e: Exception) {
        Toast.show(e.message)
        // Every failure is toasted, and a 401 ClientException also clears the session.
        if (e is ClientException && e.code == 401) handleTokenExpired()
    }

    open fun handleTokenExpired() {
        GlobalInstance.clearSession()
    }

    override fun onBackPressed() {
        val top = getCurrentFragment()
        // The top fragment may consume the press first; otherwise the back stack pops before the
        // activity closes.
        if (top is BaseFragment<*> && top.onBackPressed()) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}

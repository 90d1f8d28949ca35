/*
 * Startup wiring: init builds the Dagger graph from the application, then listens for each later
 * activity creation. Every FragmentActivity gets its own fragment listener, which injects
 * Injectable fragments as they attach. Activities created before init runs get no listener, so
 * init has to run before the first activity is created.
 */
package br.com.garderia.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import br.com.garderia.GardeRiaApplication
import dagger.android.support.AndroidSupportInjection

/**
 * Builds the component, injects the application and injects every fragment marked [Injectable]
 * when it attaches. The activities inject themselves (DaggerAppCompatActivity).
 */
object AppInjector {

    fun init(gardeRiaApplication: GardeRiaApplication) {
        // The built component is not kept here; fragment injection later looks the injector up
        // from the application through AndroidSupportInjection.
        DaggerAppComponent.builder().application(gardeRiaApplication).build().inject(gardeRiaApplication)

        gardeRiaApplication.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            // Only creation matters, because the fragment listener is attached once per activity
            // instance; a recreated activity gets a new one for its new fragment manager.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(activity: Activity) {
        if (activity is FragmentActivity) {
            // The true flag makes the listener recursive, so fragments in child fragment managers
            // are injected as well.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                        if (f is Injectable) {
                            // Attach comes before the fragment's onCreate, so injected fields are
                            // ready in its lifecycle methods.
                            AndroidSupportInjection.inject(f)
                        }
                    }
                }, true
            )
        }
    }
}

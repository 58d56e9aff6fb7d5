package org.obvavia.albatross.screens.base

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Dagger uses this to inject fragments and other members hosted by this activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}

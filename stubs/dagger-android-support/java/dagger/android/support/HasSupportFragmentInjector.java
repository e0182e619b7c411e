// Stand-in for dagger-android-support 2.21's HasSupportFragmentInjector, rewritten for AndroidX
// (the served artifact is built on the old support library).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Provides the injector that AndroidSupportInjection.inject uses for AndroidX fragments. */
public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}

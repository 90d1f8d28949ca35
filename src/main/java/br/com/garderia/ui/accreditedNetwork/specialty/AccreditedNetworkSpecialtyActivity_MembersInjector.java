/*
 * Fills an AccreditedNetworkSpecialtyActivity from four providers held since construction. Each
 * injectMembers call fetches one value per provider in order: the support-library fragment
 * injector, the framework fragment injector, the ViewModelProvider.Factory, then the
 * AccreditedNetworkSpecialtyViewModel. The first two go through dagger.android's
 * DaggerAppCompatActivity_MembersInjector into fields inherited from DaggerAppCompatActivity, and
 * the last two through the static setters below. Because the setters assign the activity's fields
 * directly, those fields cannot be private.
 */
package br.com.garderia.ui.accreditedNetwork.specialty;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.AccreditedNetworkSpecialtyViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AccreditedNetworkSpecialtyActivity_MembersInjector implements MembersInjector<AccreditedNetworkSpecialtyActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AccreditedNetworkSpecialtyViewModel> viewModelProvider;

    /**
     * Keeps the providers as passed, without validation. A null provider shows up only as a
     * NullPointerException once injectMembers runs.
     */
    public AccreditedNetworkSpecialtyActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AccreditedNetworkSpecialtyViewModel> viewModelProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Static factory equivalent to the constructor, typed as MembersInjector so callers depend
     * only on the interface.
     */
    public static MembersInjector<AccreditedNetworkSpecialtyActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AccreditedNetworkSpecialtyViewModel> viewModelProvider) {
        return new AccreditedNetworkSpecialtyActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(AccreditedNetworkSpecialtyActivity instance) {
        // The superclass fields come first and the subclass fields after. Each provider is asked
        // once per call, so whether instances are shared is decided by the providers.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // The view model is taken from its own provider rather than built by the factory injected
        // just before it, so the factory field and the view-model field are set independently.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModelFactory(AccreditedNetworkSpecialtyActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Overwrites the field with whatever is passed, null included, with no check.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectViewModel(AccreditedNetworkSpecialtyActivity instance,
            AccreditedNetworkSpecialtyViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

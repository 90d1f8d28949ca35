/*
 * Fills an AccreditedNetworkFullListActivity's injected fields from four javax.inject providers
 * kept since construction. injectMembers takes one value from each provider in a fixed order. It
 * first passes the two fragment injectors to dagger.android's
 * DaggerAppCompatActivity_MembersInjector, which sets the fields the activity inherits from
 * DaggerAppCompatActivity. It then sets the view-model factory and the view model through this
 * class's own static setters. Those setters write straight into the activity, so its two fields
 * must be visible from this package.
 */
package br.com.garderia.ui.accreditedNetwork.fullList;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.garderia.viewmodel.AccreditedNetworkFullListViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AccreditedNetworkFullListActivity_MembersInjector implements MembersInjector<AccreditedNetworkFullListActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AccreditedNetworkFullListViewModel> viewModelProvider;

    /**
     * The providers are stored as given, with no null checks. A null provider fails only later,
     * when injectMembers calls get() on it.
     */
    public AccreditedNetworkFullListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AccreditedNetworkFullListViewModel> viewModelProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Static factory that does exactly what the constructor does, but returns the result typed as
     * the MembersInjector interface.
     */
    public static MembersInjector<AccreditedNetworkFullListActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AccreditedNetworkFullListViewModel> viewModelProvider) {
        return new AccreditedNetworkFullListActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(AccreditedNetworkFullListActivity instance) {
        // Inherited fields are filled before the activity's own. get() runs once per injectMembers
        // call, so the providers, not this class, decide whether two activities receive the same
        // instances.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // The view model comes from its own provider, not from the factory set on the line above,
        // so the two fields are filled independently of each other.
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Plain field assignment. A null argument is stored as null, and any value already in the
     * field is overwritten.
     */
    public static void injectViewModelFactory(AccreditedNetworkFullListActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectViewModel(AccreditedNetworkFullListActivity instance,
            AccreditedNetworkFullListViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

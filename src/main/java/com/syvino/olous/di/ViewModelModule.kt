/*
 * Tells Dagger how to build the ViewModel factory and which ViewModels it can create. Each
 * ViewModel class is bound into one map, keyed by that class. Dagger passes that map to
 * ViewModelFactory, which picks a provider by the requested class. Supporting a new ViewModel
 * means adding one more bind method in the same pattern.
 */
package com.syvino.olous.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syvino.olous.di.factory.ViewModelFactory
import com.syvino.olous.ui.editprofile.viewmodel.EditEducationViewModel
import com.syvino.olous.ui.editprofile.viewmodel.EditExperienceViewModel
import com.syvino.olous.ui.home.viewModel.HomeFeedViewModel
import com.syvino.olous.ui.home.viewModel.KnowledgesViewModel
import com.syvino.olous.ui.profile.viewmodel.PlaceSelectionViewModel
import com.syvino.olous.ui.profile.viewmodel.ProfileViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory gets the singleton ViewModelFactory, so screens
     * never depend on the concrete factory class.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(HomeFeedViewModel::class)
    internal abstract fun homeFeedViewModel(viewModel: HomeFeedViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    internal abstract fun profileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KnowledgesViewModel::class)
    internal abstract fun knowledgesViewModel(viewModel: KnowledgesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlaceSelectionViewModel::class)
    internal abstract fun placeSelectionViewModel(viewModel: PlaceSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditEducationViewModel::class)
    internal abstract fun editEducationViewModel(viewModel: EditEducationViewModel): ViewModel

    /**
     * The ViewModel still needs an injectable constructor for this binding to resolve.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditExperienceViewModel::class)
    internal abstract fun editExperienceViewModel(viewModel: EditExperienceViewModel): ViewModel



}

/*
 * Adds BoardFragment to the multibound AndroidInjector factory map. Its class key maps to the
 * Builder of the subcomponent declared here, which builds one subcomponent per fragment and
 * injects that fragment's members.
 */
package com.syvino.olous.di;

import com.syvino.olous.ui.board.BoardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FrgamentModule_BoardFragment.BoardFragmentSubcomponent.class)
public abstract class FrgamentModule_BoardFragment {
  private FrgamentModule_BoardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BoardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BoardFragmentSubcomponent extends AndroidInjector<BoardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoardFragment> {}
  }
}

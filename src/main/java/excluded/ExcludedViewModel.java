package excluded;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The ViewModel for the excluded apps screen, holding its two app lists.
 */
public class ExcludedViewModel extends ViewModel {
  public final MutableLiveData excludedLiveData;
  public final MutableLiveData includedLiveData;


  /**
   * Creates the view model with an empty list in {@link #excludedLiveData}.
   */
  public ExcludedViewModel() {
    this.excludedLiveData = new MutableLiveData();
    // No list is set here, but LiveDataDispatcher copies this value, so it must hold a list before
    // that observer runs.
    this.includedLiveData = new MutableLiveData();
    this.excludedLiveData.setValue(new ArrayList());
  }
}

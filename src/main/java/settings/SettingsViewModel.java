package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel with no fields; its constructor sets an empty string on a new MutableLiveData.
 */
public final class SettingsViewModel extends ViewModel {

    public SettingsViewModel() {
        new MutableLiveData().setValue("");
    }
}

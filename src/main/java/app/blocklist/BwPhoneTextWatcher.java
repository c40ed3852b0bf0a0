/*
 * Enables or disables the save button of the list-entry form as the phone field changes, and marks
 * invalid input with an error. Only afterTextChanged acts; it reads the text back through the
 * activity's binding rather than from the Editable it receives, so the binding must be set before
 * the watcher fires.
 */
package app.blocklist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import callfilter.app.R;
import callfilter.app.ui.bwlist.addBWActivity;

import bindings.ActivityBackupBinding;

import kotlin.text.Regex;

/**
 * Checks phone number for correctness
 */

public final class BwPhoneTextWatcher implements TextWatcher {

  /**
   * Owner of contentBinding, whose phone field and button this watcher drives.
   */
  public final addBWActivity activity;

  public final TextView phoneField;

  public BwPhoneTextWatcher(final addBWActivity addBWActivity, final EditText editText) {
    this.activity = addBWActivity;
    v8.e_2.e("editTextPhone", editText);
    this.phoneField = editText;
  }

  @Override
  public final void afterTextChanged(final Editable editable) {
    v8.e_2.f("s", editable);
    // The string built here is discarded.
    this.phoneField.getText().toString();
    // A binding not yet set ends in throw null, which raises a NullPointerException; the same
    // guard repeats before every access below.
    if (this.activity.contentBinding == null) {
      v8.e_2.m("b");
      throw null;
    }
    // Fewer than two characters only disables the button and sets no error, so a number still
    // being typed is not flagged.
    if (((EditText)this.activity.contentBinding.editTextPhone).length() < 2) {
      if (this.activity.contentBinding == null) {
        v8.e_2.m("b");
        throw null;
      }
      else {
        ((Button)this.activity.contentBinding.button).setEnabled(false);
      }
    }
    else {
      // An optional plus, one or more digits, then any number of asterisks; matches tests the
      // whole text, so "+7495" and "8800*" pass while "12-34" or "*12" fail.
      final Regex regex = new Regex("\\+?[0-9]+\\**");
      final ActivityBackupBinding binding = this.activity.contentBinding;
      if (binding == null) {
        v8.e_2.m("b");
        throw null;
      }
      final Editable text = ((EditText)binding.editTextPhone).getText();
      v8.e_2.e("b.editTextPhone.text", text);
      if (regex.matches(text)) {
        if (this.activity.contentBinding == null) {
          v8.e_2.m("b");
          throw null;
        }
        else {
          ((Button)this.activity.contentBinding.button).setEnabled(true);
        }
      }
      else {
        if (this.activity.contentBinding == null) {
          v8.e_2.m("b");
          throw null;
        }
        else {
          ((Button)this.activity.contentBinding.button).setEnabled(false);
        }
        if (this.activity.contentBinding == null) {
          v8.e_2.m("b");
          throw null;
        }
        final ActivityBackupBinding errorBinding = this.activity.contentBinding;
        // The error text comes from sBwNumberError and is set on the phone field only when the
        // match fails.
        final String string = this.activity.getString(R.string.sBwNumberError);
        ((EditText)errorBinding.editTextPhone).setError(string);
      }
    }
  }

  @Override
  public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    v8.e_2.f("s", charSequence);
  }

  @Override
  public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    v8.e_2.f("s", charSequence);
  }
}

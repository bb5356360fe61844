/*
 * Lets the user choose between a basic and an expert UI mode before continuing. The continue
 * button starts disabled and dimmed. Tapping either card calls selectMode, which highlights it and
 * enables the button. The three click handlers are UiModeClickHandler instances, indexed 0 to 2. A
 * mode saved earlier under "application_ui_mode" is preselected.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import unnamed.UiModeClickHandler;

import xyz.eutvpn.app.R;

public class UiModeSelectionActivity extends AppCompatActivity {

  public static final int DEFAULT_FLAG = 0;

  public LinearLayout basicBorder;
  public LinearLayout expertBorder;
  public Button continueButton;
  /**
   * Holds AppHelper's preferences, while prefs holds the default shared preferences; the names
   * don't reflect that.
   */
  public SharedPreferences defaultPrefs;
  public SharedPreferences prefs;
  public boolean expertSelected = false;
  public boolean selectionMade = false;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ui_mode);

    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    defaultPrefs = AppHelper.getPreferences(this);

    basicBorder = findViewById(R.id.borderBasic);
    expertBorder = findViewById(R.id.borderExpert);
    continueButton = findViewById(R.id.buttonContinue);

    continueButton.setEnabled(false);
    // The half alpha shows the button as inactive until a mode is picked.
    continueButton.setAlpha(0.5f);

    basicBorder.setOnClickListener(new UiModeClickHandler(this, 0));
    expertBorder.setOnClickListener(new UiModeClickHandler(this, 1));
    continueButton.setOnClickListener(new UiModeClickHandler(this, 2));

    // Only the value "expert" selects expert; any other stored value selects basic, and null
    // leaves both cards unselected with the button disabled.
    String currentMode = prefs.getString("application_ui_mode", null);
    if (currentMode != null) {
      selectMode(currentMode.equals("expert"));
    }
  }

  /**
   * Always marks a selection as made and re-enables continue. Both cards get a background each
   * time, so repeated calls simply switch which card looks selected.
   */
  public final void selectMode(boolean isExpert) {
    expertSelected = isExpert;
    selectionMade = true;

    LinearLayout selectedBorder = isExpert ? expertBorder : basicBorder;
    LinearLayout unselectedBorder = isExpert ? basicBorder : expertBorder;

    selectedBorder.setBackgroundResource(R.drawable.card_selected);
    unselectedBorder.setBackgroundResource(R.drawable.card_unselected);

    continueButton.setEnabled(true);
    continueButton.setAlpha(1.0f);
  }
}

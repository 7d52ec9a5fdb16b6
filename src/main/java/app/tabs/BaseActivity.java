/*
 * Base activity that shows the action bar's home button with a transparent indicator and closes
 * the screen when that button is tapped; other menu items get the default handling.
 */
package app.tabs;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ActionBar actionBar = this.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(android.R.color.transparent);
    super.onCreate(savedInstanceState);
  }

  @Override
  public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    // Tapping home finishes this activity instead of passing the item to the superclass.
    finish();
    return false;
  }

}

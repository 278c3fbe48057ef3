/*
 * Callback that reports a clicked view together with its integer position.
 */
package saloon.aamani.com.saloonapp;

import android.view.View;

public interface CustomItemClickListner {
    void onItemClick(View v, int position);

}

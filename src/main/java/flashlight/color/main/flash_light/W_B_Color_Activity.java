/*
 * Alternates the full screen between white and black each tick.
 */
package flashlight.color.main.flash_light;

import android.graphics.Color;

public class W_B_Color_Activity extends Color_Cycle_Activity
{
    public W_B_Color_Activity() {
        super(Color.WHITE, Color.BLACK);
    }
}

/*
 * Alternates the full screen between red and blue each tick.
 */
package flashlight.color.main.flash_light;

import android.graphics.Color;

public class Red_Blue_Activity extends Color_Cycle_Activity
{
    public Red_Blue_Activity() {
        super(Color.RED, Color.BLUE);
    }
}

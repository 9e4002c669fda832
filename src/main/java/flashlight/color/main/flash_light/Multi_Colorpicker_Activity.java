/*
 * Cycles the full screen through seven colours, in the listed order, one per tick.
 */
package flashlight.color.main.flash_light;

import android.graphics.Color;

public class Multi_Colorpicker_Activity extends Color_Cycle_Activity
{
    public Multi_Colorpicker_Activity() {
        super(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE);
    }
}

// Stand-in for Minecraft's OrderedRenderCommandQueue (class_11659): records what a frame submits, draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    public final List<String> commands = new ArrayList<>();
}

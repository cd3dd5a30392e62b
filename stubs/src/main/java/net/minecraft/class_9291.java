// Stand-in for Minecraft's LodestoneTrackerComponent (class_9291): only what the mod calls.
package net.minecraft;

import java.util.Optional;

public record class_9291(Optional<class_4208> target, boolean tracked) {
}

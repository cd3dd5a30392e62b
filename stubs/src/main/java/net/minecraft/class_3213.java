// Stand-in for Minecraft's ServerBossBar (class_3213): the players who see the bar and its visibility; changes go to a host hook.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

public class class_3213 extends class_1259 {
    // Host hook: called after each change of the bar's players, visibility or progress.
    public static Consumer<class_3213> CHANGED = bar -> {};
    private final Set<class_3222> players = new LinkedHashSet<>();
    public boolean visible = true;

    public class_3213(class_2561 name, class_1260 color, class_1261 style) { super(name, color, style); }

    @Override
    public void method_5408(float percent) {
        if (percent == this.percent) return;
        super.method_5408(percent);
        CHANGED.accept(this);
    }

    public void method_14088(class_3222 player) { if (players.add(player)) CHANGED.accept(this); }

    public void method_14089(class_3222 player) { if (players.remove(player)) CHANGED.accept(this); }

    public void method_14094() {
        if (players.isEmpty()) return;
        players.clear();
        CHANGED.accept(this);
    }

    public void method_14091(boolean visible) {
        if (visible == this.visible) return;
        this.visible = visible;
        CHANGED.accept(this);
    }

    public Collection<class_3222> method_14092() { return Collections.unmodifiableSet(players); }
}

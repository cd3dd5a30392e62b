// Stand-in for Minecraft's ItemRenderState (class_10444): a filled state submits one item to the queue.
package net.minecraft;

public class class_10444 {
    class_1792 item;

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
        if (item != null) queue.commands.add(String.format("item %s light %06X", item.settings.key.method_29177(), light));
    }
}

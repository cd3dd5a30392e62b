// Stand-in for Minecraft's ItemRenderState (class_10444): a filled state submits one item to the queue.
package net.minecraft;

public class class_10444 {
    boolean empty = true;

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
        if (!empty) queue.commands.add(String.format("item light %06X", light));
    }
}

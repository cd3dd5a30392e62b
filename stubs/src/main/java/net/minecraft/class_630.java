// Stand-in for Minecraft's ModelPart (class_630): a part at the model origin with no rotation, so rotate changes nothing.
package net.minecraft;

public class class_630 {
    public void method_22703(class_4587 matrices) {
    }
}

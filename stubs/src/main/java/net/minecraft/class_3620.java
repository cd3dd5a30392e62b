// Stand-in for Minecraft's MapColor (class_3620): only what the mod calls.
package net.minecraft;

public record class_3620(int id, int color) {
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);
    public static final class_3620 field_16025 = new class_3620(14, 0xFFFCF5);
    public static final class_3620 field_16010 = new class_3620(18, 0xE5E533);
    public static final class_3620 field_16026 = new class_3620(23, 0x4C7F99);
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2);
    public static final class_3620 field_15984 = new class_3620(25, 0x334CB2);
    public static final class_3620 field_16020 = new class_3620(28, 0x993333);
    public static final class_3620 field_16009 = new class_3620(29, 0x191919);
    public static final class_3620 field_16007 = new class_3620(51, 0x251610);
}

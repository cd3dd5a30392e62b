// Stand-in for Minecraft's SmithingTemplateItem (class_8052): its tooltip names what it applies to and its ingredients.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_8052 extends class_1792 {
    private final class_2561 appliesTo, ingredients;

    public class_8052(class_2561 appliesTo, class_2561 ingredients, class_2561 baseSlotDescription, class_2561 additionsSlotDescription,
            List<class_2960> emptyBaseSlotTextures, List<class_2960> emptyAdditionsSlotTextures, class_1792.class_1793 settings) {
        super(settings);
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
        // Adds just the two texts, without the headings and indent Minecraft puts before each.
        tooltip.accept(appliesTo);
        tooltip.accept(ingredients);
    }
}

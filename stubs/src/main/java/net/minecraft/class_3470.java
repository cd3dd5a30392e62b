// Stand-in for Minecraft's SimpleStructurePiece (class_3470): a piece that places one template.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3470 extends class_3443 {
    final String templateIdString;
    final class_3499 template;
    final class_3492 placementData;
    protected class_2338 field_15432;

    public class_3470(class_3773 type, int length, class_3485 manager, class_2960 id, String template, class_3492 placementData, class_2338 pos) {
        super(type, length, manager.method_15091(id).boundingBox(placementData, pos));
        this.templateIdString = template;
        this.template = manager.method_15091(id);
        this.placementData = placementData;
        this.field_15432 = pos;
    }

    public class_3470(class_3773 type, class_2487 nbt, class_3485 manager, Function<class_2960, class_3492> placementDataFactory) {
        super(type, nbt);
        this.templateIdString = nbt.method_68564("Template", "");
        class_2960 id = class_2960.method_60654(templateIdString);
        this.template = manager.method_15091(id);
        this.placementData = placementDataFactory.apply(id);
        this.field_15432 = new class_2338(nbt.method_68083("TPX", 0), nbt.method_68083("TPY", 0), nbt.method_68083("TPZ", 0));
        this.field_15315 = template.boundingBox(placementData, field_15432);
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        nbt.method_10569("TPX", field_15432.method_10263());
        nbt.method_10569("TPY", field_15432.method_10264());
        nbt.method_10569("TPZ", field_15432.method_10260());
        nbt.method_10582("Template", templateIdString);
    }

    protected abstract void method_15026(String metadata, class_2338 pos, class_5425 world, class_5819 random, class_3341 boundingBox);

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        placementData.boundingBox = chunkBox;
        field_15315 = template.boundingBox(placementData, field_15432);
        // method_15026 is never called here, unlike Minecraft, which passes each data marker block
        // of the template to it after a successful placement.
        template.method_15172(world, field_15432, pivot, placementData, random, 2);
    }

    public class_2470 method_16888() {
        return placementData.rotation;
    }
}

// Stand-in for Minecraft's ExperienceDroppingBlock (class_2431): an ore that drops experience in its range when broken (logged as "experience N @ pos").
package net.minecraft;

public class class_2431 extends class_2248 {
    public final class_6019 experienceDropped;

    public class_2431(class_6019 experience, class_4970.class_2251 settings) {
        super(settings);
        this.experienceDropped = experience;
    }

    @Override
    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        if (dropExperience) class_1937.LOG.accept("experience " + experienceDropped.method_35008(world.field_9229) + " @ " + pos.method_23854());
    }
}

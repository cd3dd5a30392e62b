// Stand-in for Minecraft's EntityRenderer (class_897): the frame steps (state, extract, render) that class_5619 drives; nothing is drawn.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float field_4673;

    public abstract S createRenderState();

    public void updateRenderState(T entity, S state, float tickDelta) {
        state.field_53328 = entity.field_6012 + tickDelta;
    }

    protected float method_55831(S state) {
        return field_4673;
    }

    public void render(S state, class_4587 matrices, class_11659 queue, int light) {
        queue.commands.add("shadow " + method_55831(state));
    }
}

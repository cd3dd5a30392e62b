// Stand-in for Minecraft's IllagerEntityRenderer (class_3729): used for every vanilla illager type.
package net.minecraft;

/**
 * Concrete with its own fixed model, unlike Minecraft's abstract renderer, whose subclasses pass
 * the model in.
 */
public class class_3729<T extends class_1543, S extends class_10035> extends class_922<T, S, class_575<S>> {
    public class_3729(class_5617.class_5618 ctx) {
        super(new class_575<>(), 0.5F);
    }

    @SuppressWarnings("unchecked")
    @Override
    public S createRenderState() {
        return (S) new class_10035();
    }

    @Override
    public void updateRenderState(T entity, S state, float tickDelta) {
        method_62430(entity, state, tickDelta);
    }

    public void method_62430(T illager, S state, float tickDelta) {
        super.updateRenderState(illager, state, tickDelta);
    }
}

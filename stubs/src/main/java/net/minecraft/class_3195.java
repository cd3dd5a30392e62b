// Stand-in for Minecraft's Structure (class_3195): only what the mod calls, plus createStart for the host.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class class_3195 {
    final class_7302 config;

    protected class_3195(class_7302 config) {
        this.config = config;
    }

    public static <S extends class_3195> RecordCodecBuilder<S, class_7302> method_42697(RecordCodecBuilder.Instance<S> instance) {
        return class_7302.CODEC.forGetter(structure -> structure.config);
    }

    public static <S extends class_3195> MapCodec<S> method_42699(Function<class_7302, S> factory) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(method_42697(instance)).apply(instance, factory));
    }

    protected abstract Optional<class_7150> method_38676(class_7149 context);

    public abstract class_7151<?> method_41618();

    /**
     * Skips the biome check and returns a start even with no pieces, where Minecraft returns its
     * shared empty start.
     */
    public class_3449 createStart(class_7149 context) {
        class_6130 collector = new class_6130();
        method_38676(context).ifPresent(position -> position.generator().accept(collector));
        return new class_3449(this, context.comp_568(), collector.pieces);
    }

    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_3485 comp_565, class_5819 comp_566,
            class_1923 comp_568, class_5539 comp_569) { }

    public record class_7150(class_2338 position, Consumer<class_6130> generator) { }

    /**
     * Minecraft's config also holds spawn overrides and terrain adaptation.
     */
    public record class_7302(String biomes, String step) {
        public static final MapCodec<class_7302> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.STRING.fieldOf("biomes").forGetter(class_7302::biomes),
                Codec.STRING.fieldOf("step").forGetter(class_7302::step)
        ).apply(instance, class_7302::new));
    }
}

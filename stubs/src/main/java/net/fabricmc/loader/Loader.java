// Stand-in for Fabric Loader (Knot): reads fabric.mod.json, applies the mixins while loading classes, runs the entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Loader extends ClassLoader {
    static IMixinTransformer transformer;
    static Loader instance;

    private Loader() {
        super("knot", Loader.class.getClassLoader());
    }

    // Boots once per JVM and makes the returned loader the thread's context loader; host and tests run inside it.
    public static synchronized ClassLoader boot() throws ReflectiveOperationException {
        if (instance == null) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                    Loader.class.getClassLoader().getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
            MixinBootstrap.init();
            mod.getAsJsonArray("mixins").forEach(m -> Mixins.addConfiguration(m.getAsString()));
            // The side is fixed to client here, whereas Fabric Loader picks it from whether a
            // client or a dedicated server is being launched.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MixinGlue.phases.accept(MixinEnvironment.Phase.DEFAULT);
            instance = new Loader();
            JsonObject entry = mod.getAsJsonObject("entrypoints");
            for (var e : entry.getAsJsonArray("main"))
                ((ModInitializer) instance.loadClass(e.getAsString()).getConstructor().newInstance()).onInitialize();
            for (var e : entry.getAsJsonArray("client"))
                ((ClientModInitializer) instance.loadClass(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        Thread.currentThread().setContextClassLoader(instance);
        return instance;
    }

    private static boolean game(String name) {
        return (name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.") || name.startsWith("com.leo.")
                || name.startsWith("com.mojang.") || name.startsWith("software.bernie."))
                && !name.startsWith("net.fabricmc.api.") && !name.startsWith(Loader.class.getName())
                && !name.startsWith(MixinGlue.class.getName());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!game(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            byte[] b = in.readAllBytes();
            // Only classes under net.minecraft and com.leo.xenofall pass through the Mixin
            // transformer here, whereas Knot in Fabric Loader runs the transformer over every
            // class it defines.
            if (name.startsWith("net.minecraft.") || name.startsWith("com.leo.xenofall.")) b = transformer.transformClassBytes(name, name, b);
            return defineClass(name, b, 0, b.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}

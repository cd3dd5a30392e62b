// Stand-in for Minecraft's MutableText (class_5250): a literal or a translation key with arguments, plus formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 extends class_2561 {
    static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    public final String text;
    public final Object[] args;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        // Only %s, %n$s and %% are filled in, and any other % sequence passes through, where
        // Minecraft treats such a string as unformattable and shows it without substitution.
        Matcher m = ARG.matcher(LANG.apply(text));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String arg = "%";
            if (m.group(2).equals("s")) {
                Object a = args[m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++];
                arg = a instanceof class_2561 t ? t.getString() : String.valueOf(a);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(arg));
        }
        return m.appendTail(out).toString();
    }
}

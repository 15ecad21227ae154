// Stand-in for Forge's ForgeConfigSpec (stubs/): keeps sections and defaults; a value reads the loaded file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private CommentedConfig config;

    public void setConfig(CommentedConfig config) { this.config = config; }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<BooleanValue> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /**
         * Unlike Forge's builder, which attaches the comment to the next value defined, this stub
         * drops it.
         */
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String key, boolean defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec();
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class BooleanValue {
        private final List<String> path;
        private final boolean defaultValue;
        private ForgeConfigSpec spec;

        BooleanValue(List<String> path, boolean defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /**
         * Forge throws when a value is read before its config is loaded; here that case, or a
         * non-Boolean entry, gives the default.
         */
        public Boolean get() {
            Object value = spec == null || spec.config == null ? null : spec.config.get(path);
            return value instanceof Boolean loaded ? loaded : defaultValue;
        }
    }
}

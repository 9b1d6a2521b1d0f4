// Stand-in for Forge's ForgeConfigSpec: each value is its default until a config is
// accepted, then the config's value as its validator corrects it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    @Override
    public void acceptConfig(UnmodifiableConfig data) {
        // Only reads values here; Forge's spec also corrects a config that fails validation and
        // saves a file config afterwards.
        values.forEach(value -> value.accept(data.get(value.path)));
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Comments are dropped here; Forge's builder writes them above the next value in the
         * config file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue,
                    raw -> raw instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? raw : null));
        }

        // entries the validator refuses are dropped; a list left empty falls back to the default
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, defaultValue, raw -> {
                List<?> list = correctList(raw, elementValidator);
                return list == null || list.isEmpty() ? null : list;
            }));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, defaultValue, raw -> correctList(raw, elementValidator)));
        }

        private static List<?> correctList(Object raw, Predicate<Object> elementValidator) {
            return raw instanceof List<?> list ? list.stream().filter(elementValidator).toList() : null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Function<Object, Object> corrector;
        private T value;

        ConfigValue(String path, T defaultValue, Function<Object, Object> corrector) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.corrector = corrector;
            value = defaultValue;
        }

        @SuppressWarnings("unchecked")
        void accept(Object raw) {
            Object corrected = raw == null ? null : corrector.apply(raw);
            value = corrected == null ? defaultValue : (T) corrected;
        }

        public String getPath() {
            return path;
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, Integer defaultValue, Function<Object, Object> corrector) {
            super(path, defaultValue, corrector);
        }
    }
}

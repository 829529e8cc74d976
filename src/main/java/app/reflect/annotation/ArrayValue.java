/*
 * Annotation argument holding an array of values; getElements wraps them again on every call.
 */
package app.reflect.annotation;

import java.util.ArrayList;
import java.util.List;

import javamodel.ArrayArgumentModel;
import naming.SimpleName;

import org.jetbrains.annotations.NotNull;

public final class ArrayValue extends NamedValue implements ArrayArgumentModel {

    @NotNull
    public final Object[] values;

    @Override
    @NotNull
    public List<NamedValue> getElements() {

        Object[] values = this.values;
        ArrayList<NamedValue> elements = new ArrayList<>(values.length);

        for (Object value : values) {

            NamedValue.NamedValueFactory factory = NamedValue.FACTORY;
            // Elements get a null name because array members have none of their own; nested object
            // arrays become nested ArrayValue instances.
            elements.add(factory.create(value, null));
        }

        return elements;
    }

    public ArrayValue(SimpleName name, @NotNull Object[] values) {
        super(name);
        this.values = values;
    }
}

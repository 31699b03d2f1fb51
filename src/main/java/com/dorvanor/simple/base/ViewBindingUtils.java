/*
 * Inflates ViewBinding classes by reflection: getBindingClass reads the binding type from a
 * class's generic superclass, and the create overloads call that class's static
 * inflate(LayoutInflater, ViewGroup, boolean). The shorter overloads default to no parent and no
 * attaching. When no binding class is found or inflate fails, the result is a NullPointerException
 * from requireNonNull, never a null return.
 */
package com.dorvanor.simple.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingUtils {

    public static <Binding extends ViewBinding> Binding create(final Class<?> clazz,
                                                               final LayoutInflater layoutInflater) {
        return create(clazz, layoutInflater, null);
    }

    public static <Binding extends ViewBinding> Binding create(final Class<?> clazz,
                                                               final LayoutInflater layoutInflater,
                                                               final ViewGroup parent) {
        return create(clazz, layoutInflater, parent, false);
    }

    //使用反射的方法，动态的生成不同的 ViewBinding 实例
    public static <Binding extends ViewBinding> Binding create(final Class<?> clazz,
                                                               final LayoutInflater layoutInflater,
                                                               final ViewGroup parent,
                                                               boolean attachToParent) {
        Class<?> bindingCls = getBindingClass(clazz);
        Binding binding = null;
        if (bindingCls != null) {
            try {
                // Reflection errors, such as a missing inflate method or an exception thrown
                // inside it, are only printed; binding then stays null and requireNonNull throws.
                Method inflateMethod = bindingCls.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                                                            boolean.class);
                binding = (Binding) inflateMethod.invoke(null, layoutInflater, parent, attachToParent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return Objects.requireNonNull(binding);

    }

    /**
     * Works like create, but takes the binding class directly, so the caller needs no
     * parameterized superclass; a null cls also ends in the requireNonNull exception.
     */
    public static <Binding extends ViewBinding> Binding createCls(Class<?> cls,
                                                                  final LayoutInflater layoutInflater,
                                                                  final ViewGroup parent,
                                                                  boolean attachToParent) {
        Binding binding = null;
        if (cls != null) {
            try {
                Method inflateMethod = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                                                            boolean.class);
                binding = (Binding) inflateMethod.invoke(null, layoutInflater, parent, attachToParent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Objects.requireNonNull(binding);
    }

    public static Class<?> getBindingClass(final Class<?> clazz) {
        // Throws ClassCastException when the superclass is not parameterized, for example for a
        // subclass of an activity that already extends BaseActivity and adds no type arguments of
        // its own.
        Type types[] = ((ParameterizedType) Objects.requireNonNull(clazz.getGenericSuperclass())).getActualTypeArguments();
        Class<?> bindingCls = null;
        // If several type arguments are ViewBinding types, the last one wins, and if none is, the
        // result is null; for example, extends BaseActivity<SomeBinding> yields SomeBinding.
        for (Type type : types) {
            //取父类泛型参数中实现了 ViewBinding 的类型
            if (type instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) type)) {
                bindingCls = (Class<?>) type;
            }
        }
        return bindingCls;
    }

}

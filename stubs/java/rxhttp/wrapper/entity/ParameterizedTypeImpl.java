// Stand-in for RxHttp's rxhttp.wrapper.entity.ParameterizedTypeImpl: builds nested generic types,
// get(A, B, C) is A<B<C>>.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type rawType;
    private final Type[] args;

    public ParameterizedTypeImpl(Type rawType, Type... args) {
        this.rawType = rawType;
        this.args = args;
    }

    public static ParameterizedTypeImpl get(Type rawType, Type... types) {
        Type inner = types[types.length - 1];
        for (int i = types.length - 2; i >= 0; i--) inner = new ParameterizedTypeImpl(types[i], inner);
        return new ParameterizedTypeImpl(rawType, inner);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType && rawType.equals(((ParameterizedType) o).getRawType())
                && ((ParameterizedType) o).getOwnerType() == null
                && Arrays.equals(args, ((ParameterizedType) o).getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return rawType.hashCode() ^ Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getTypeName()).append('<');
        for (int i = 0; i < args.length; i++) sb.append(i > 0 ? ", " : "").append(args[i].getTypeName());
        return sb.append('>').toString();
    }
}

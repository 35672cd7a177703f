/*
 * Declares operations keyed by a StateReader: bind, unbind, add (optionally at an index), remove,
 * and set overloads carrying nothing, one to three ints, one or two longs, a reference or a
 * boolean.
 */
package config;

public interface StateSink {
    void bindState(StateReader reader);

    void unbindState(StateReader reader);

    void addState(StateReader reader);

    void addStateAt(StateReader reader, int index);

    void setState(StateReader reader);

    void setStateInt(StateReader reader, int value);

    void setStateIntPair(StateReader reader, int first, int second);

    void setStateIntTriple(StateReader reader, int first, int second, int third);

    void setStateLong(StateReader reader, long value);

    void setStateLongPair(StateReader reader, long first, long second);

    void setStateRef(StateReader reader, com.bykv.vk.openvk.uef.uef.uef.yo.b_2 ref);

    void setStateFlag(StateReader reader, boolean flag);

    void removeState(StateReader reader);
}

/*
 * Builds the comma-separated "fields" query value listing every JSON field of a class, caching
 * results per class. collectFields walks the class's Jsoner fields recursively into a tree of
 * Nodes keyed by JSON key. collapseDuplicates merges same-key siblings, and collectAllLeafs
 * gathers the leaves depth first. collapseLeafs joins sibling leaves under a named parent with
 * "-", and leafsToString prefixes each leaf with its dot-joined ancestor keys. The static cache is
 * a plain IdentityHashMap shared by all callers.
 */
package ru.valvonex.mapi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import ru.valvonex.mapping.Jsoner;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.StringUtils;

public class FieldsParameterBuilder {

    /**
     * Кэш для хранения полей всех классов, пропущенных через {@link #getFieldsParameter(Class)}
     */
    private static final Map<Class, String> TYPE_PARAMETERS_CACHE = new IdentityHashMap<>();

    /**
     * Для каждого класса {@link Class} построить параметр fields, содержащий весь набор полей для данного класса.
     *
     * @param cls класс для построения
     * @return параметр запроса для заданного класса.
     */
    public static <T> String getFieldsParameter(Class<T> cls) {
        // Lookup is by Class identity. A null result, which only a null class yields, is never a
        // hit, so that case rebuilds on every call.
        String res = TYPE_PARAMETERS_CACHE.get(cls);
        if (res == null) {
            res = createFieldsParameters(cls);
            TYPE_PARAMETERS_CACHE.put(cls, res);
        }
        return res;
    }

    /**
     * Для каждого класса {@link Class} построить параметр fields, содержащий весь набор полей для данного класса.
     *
     * @param cls класс для построения
     * @return параметр запроса для заданного класса.
     */
    public static String createFieldsParameters(Class cls) {
        // The root has no parent, a null key and skip false. Its null key is what stops path
        // building in leafsToString.
        return createFieldsParameters(collectFields(cls, null, null, false));
    }

    protected static String createFieldsParameters(Node rootNode) {
        List<Node> leafs = new LinkedList<>();
        // Merging must precede leaf gathering, so that fields collected twice under one key
        // produce one path and not two.
        collapseDuplicates(rootNode);
        collectAllLeafs(rootNode, leafs);

        // Empty only when the root is null, meaning a null class. A class with no fields yields
        // the root itself as a leaf, whose null key leafsToString skips, so the result is "".
        if (leafs.isEmpty()) {
            return null;
        }

        collapseLeafs(leafs);

        return leafsToString(leafs);
    }

    protected static String leafsToString(List<Node> leafs) {
        final StringBuilder result = new StringBuilder();
        for (Node leaf : leafs) {
            // Leaves with a null or empty key, such as a childless root, are left out of the
            // output.
            String nextValue = leaf.Key;
            if (!TextUtils.isEmpty(nextValue)) {
                Node parent = leaf.Parent;
                // The walk stops at the first ancestor with a null key, the root. For example,
                // root → "data" → "id" prints "data.id".
                while (parent != null && (parent.Key != null)) {
                    nextValue = parent.Key + "." + nextValue;
                    parent = parent.Parent;
                }
                result.append(nextValue);
                result.append(",");
            }
        }
        // Drops the trailing comma; an empty builder is left as is.
        trimLast(result);
        return result.toString();
    }

    @NonNull
    protected static <T> Node collectFields(Class<T> cls, Node parent, String key, boolean skip) {
        if (cls == null) {
            return null;
        }

        // Array types are described by their component type, so a Foo[] field requests the same
        // fields as a Foo field.
        if (cls.isArray()) {
            try {
                cls = (Class<T>) cls.getComponentType();
            } catch (ClassCastException ignore) {
            }
        }

        final Collection<Jsoner.JsonableFieldInfo> fields = Jsoner.getAllFields(cls);

        final Node node = new Node();
        node.Childs = new ArrayList<>();
        node.Key = key;
        node.Parent = parent;

        for (Jsoner.JsonableFieldInfo field : fields) {
            final String fieldKey = field.getJsonKey();
            // Fields with a JSON key, or marked as server fields, become child nodes named by that
            // key.
            if (!"".equals(fieldKey) || field.isServerField()) {
                final Class[] classAlternatives = field.getFieldClassAlternatives();
                // A first alternative equal to Value.EmptyClass means no alternatives, so the declared
                // field type is used instead.
                if (classAlternatives[0] != Value.EmptyClass.class) {
                    // Each alternative class becomes its own sibling node under the same key.
                    // collapseDuplicates later merges them, so the union of their fields is
                    // requested.
                    for (Class anInterface : classAlternatives) {
                        // When this call is itself flattened (skip), children attach one level up
                        // to the enclosing node.
                        collectFields(anInterface, skip ? parent : node, fieldKey, false);
                    }
                } else {
                    collectFields(field.Field.getType(), skip ? parent : node, fieldKey, false);
                }
            } else {
                // A field with an empty key that is not a server field but contains values is
                // flattened. With skip true, the nested call hangs its children on this node and
                // never adds itself.
                if (field.containsValues()) {
                    collectFields(field.Field.getType(), skip ? parent : node, fieldKey, true);
                }
            }
        }

        // Attached only after its own children are built, so siblings keep field order. The root
        // and flattened nodes are never attached.
        if (parent != null && !skip) {
            parent.Childs.add(node);
        }

        return node;
    }

    protected static void collectAllLeafs(Node current, List<Node> leafs) {
        if (current != null) {
            // Every node built here has a non-null Childs list, so no null check is needed. A node
            // with no children is a leaf.
            if (current.Childs.isEmpty()) {
                leafs.add(current);
            } else {
                for (Node node : current.Childs) {
                    collectAllLeafs(node, leafs);
                }
            }
        }
    }

    protected static void collapseDuplicates(Node current) {
        if (current != null && !current.Childs.isEmpty()) {
            // Children are copied into a queue and Childs is rebuilt, so the first occurrence of
            // each key keeps its position. For example, keys [a, b, a] become [a, b], with both
            // a's children under the first a.
            final Queue<Node> nodes = new LinkedList<>(current.Childs);
            current.Childs = new LinkedList<>();
            while (!nodes.isEmpty()) {
                final Node node = nodes.poll();
                final Iterator<Node> dupIterator = nodes.iterator();

                while (dupIterator.hasNext()) {
                    Node dup = dupIterator.next();
                    if (StringUtils.equals(node.Key, dup.Key)) {
                        // Moved children keep Parent pointing at the removed duplicate. That node
                        // has the same Key and parent, so their dotted paths are unchanged.
                        node.Childs.addAll(dup.Childs);
                        dupIterator.remove();
                    }
                }
                current.Childs.add(node);
            }
            for (Node node : current.Childs) {
                // Recursion runs after merging, so children gathered from several duplicates are
                // merged among themselves too.
                collapseDuplicates(node);
            }
        }
    }

    /**
     * Объединить множественные поля {"*"} в 1 поле {data-data-data} при условии,
     * что их уровень вложенности больше 1.
     *
     * @param leafs Список всех полей.
     */
    protected static void collapseLeafs(Collection<Node> leafs) {
        final Map<Node, Boolean> compressLeafs = new LinkedHashMap<>();

        // The first leaf seen per parent marks it false. A second leaf marks it true only if the
        // parent exists and has a key, so leaves directly under the root never collapse.
        for (Node node : leafs) {
            final Boolean isLeaf = compressLeafs.get(node.Parent);
            if (isLeaf == null) {
                compressLeafs.put(node.Parent, false);
            } else if (!isLeaf && node.Parent != null && node.Parent.Key != null) {
                compressLeafs.put(node.Parent, true);
            }
        }

        for (Map.Entry<Node, Boolean> parent : compressLeafs.entrySet()) {
            if (parent.getValue()) {
                final Node realParent = parent.getKey();
                final StringBuilder str = new StringBuilder();
                for (Node child : realParent.Childs) {
                    // List.remove matches by identity, because Node does not override equals. Only
                    // children that are still leaves are removed and joined; children with their
                    // own children stay.
                    if (leafs.remove(child)) {
                        str.append(child.Key).append("-");
                    }
                }
                trimLast(str);

                final Node collapsedLeaf = new Node();
                collapsedLeaf.Childs = new ArrayList<Node>();
                collapsedLeaf.Key = str.toString();
                collapsedLeaf.Parent = realParent;
                // The joined leaf goes to the end of the list, so collapsed groups print after the
                // other leaves. For example, data{id,name} becomes "data.id-name".
                leafs.add(collapsedLeaf);
            }
        }
    }

    /**
     * Removes the trailing separator, "," or "-". It does nothing on an empty builder.
     */
    private static void trimLast(StringBuilder str) {
        if (str.length() > 0) {
            str.deleteCharAt(str.length() - 1);
        }
    }

    protected static class Node {
        /**
         * Child nodes, one per collected field or merged group.
         */
        public List<Node> Childs;
        /**
         * JSON key of the field, or the "-"-joined keys of a collapsed leaf; null for the root.
         */
        public String Key;
        /**
         * Enclosing node; null for the root.
         */
        public Node Parent;

        /**
         * True when the node has no usable key and no children; a null child list counts as none.
         */
        public boolean isEmpty() {
            return (Key == null || TextUtils.isEmpty(Key)) && (Childs == null || Childs.isEmpty());
        }
    }

}

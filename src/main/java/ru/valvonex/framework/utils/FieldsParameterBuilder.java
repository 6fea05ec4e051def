package ru.valvonex.framework.utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import ru.valvonex.framework.model.value.Value;

/**
 * Процессор построения параметра fields в запросах к API, по классу Value
 *
 */
public class FieldsParameterBuilder {

	/** Результат вызова рефлексии - кэшируется для ускорения */
	private static final Map<Class, String> TYPE_PARAMETERS_CACHE = new IdentityHashMap<>();

	/**
	 * A null result is stored as null, so classes with no fields are rebuilt on every call.
	 */
	public static <T> String getFieldsParameter(Class<T> clazz) {
		String result = TYPE_PARAMETERS_CACHE.get(clazz);
		if (result == null) {
			result = createFieldsParameter(clazz);
			TYPE_PARAMETERS_CACHE.put(clazz, result);
		}
		return result;
	}

	/**
	 * Составление строки параметра fields на основе класса
	 */
	public static String createFieldsParameter(Class clazz) {
		Node rootNode = collectFields(clazz, null, null, false);
		String result = createFieldsParameter(rootNode);
		return result;
	}

	/**
	 * Example: root children "a" and "b", with "b" having leaves "c" and "d", give "a,b.c-d".
	 * Leaves with an empty key are left out. The walk stops at the root, whose key is null.
	 */
	private static String createFieldsParameter(Node root) {
		String result = null;
		List<Node> leafs = new LinkedList<>();

		collapseDuplicates(root);
		collectAllLeafs(root, leafs);

		if (leafs.isEmpty()) {
			result = null;
		} else {
			// Merged leaves are appended at the end in HashMap order, so the output order is not
			// declaration order.
			collapseLeafs(leafs);
			StringBuilder stringBuilder = new StringBuilder();
			for (Node node : leafs) {
				String keys = node.Key;
				if (!StringUtils.isEmpty(keys)) {
					Node parent = node.Parent;
					while (parent != null && parent.Key != null) {
						keys = parent.Key + "." + keys;
						parent = parent.Parent;
					}
					stringBuilder.append(keys).append(",");
				}
			}
			trimLast(stringBuilder);
			result = stringBuilder.toString();
		}
		return result;
	}

	/**
	 * Составление дерева ключей для построения параметра fields из класса по рефлексии
	 *
	 * @param clazz               класс, который парсится для построения параметра fields
	 * @param parentNode          родительский узел - проставляется как предок на первом уровне (полученые рекурсивным вызовом)
	 * @param key                 ключ поля
	 * @param isOnParentLevel     находится ли на уровне узла предка, нужно для обработки алиасов полей, за место вызова на следующий уровень дерева -
	 *                            передается сам предок.
	 */
	@NonNull
	private static <T> Node collectFields(Class<T> clazz, Node parentNode, String key, boolean isOnParentLevel) {
		Node result;
		if (clazz == null) {
			result = null;
		} else {
			// АНАЛИЗИРУЕМ МАССИВЫ
			if (clazz.isArray()) {
				try {
					// Only one array level is unwrapped. A field of type X[] is described by X's
					// fields.
					clazz = (Class<T>) clazz.getComponentType();
				} catch (ClassCastException ccex) {}
			}
			Collection<Jsoner.JsonableFieldInfo> fields = Jsoner.getAllFields(clazz);
			result = new Node();
			result.Childs = new ArrayList<>();
			result.Key = key;
			result.Parent = parentNode;
			for (Jsoner.JsonableFieldInfo jsonField : fields) {
				String jsonKey = jsonField.getJsonKey();
				if (!"".equals(jsonKey)) {
					// Поддержка алиасов
					Class[] jsonFieldClassAlternatives = jsonField.getFieldClassAlternatives();
					// Value.EMPTY_CLASS in the first slot means "no alternatives". Otherwise each
					// alternative class adds a node with the same key, and collapseDuplicates
					// merges these later.
					if (jsonFieldClassAlternatives[0] != Value.EMPTY_CLASS.class) {
						for (Class cls : jsonFieldClassAlternatives) {
							collectFields(cls, isOnParentLevel ? parentNode : result, jsonKey, false);
						}
					} else {
						// рекурсивно вызван для вложенного класса
						collectFields(jsonField.Field.getType(), isOnParentLevel ? parentNode : result, jsonKey, false);
					}
				} else {
					// A field with an empty key that holds values has its fields lifted into the
					// current level instead of forming a child node.
					if (jsonField.containsValues()) {
						// рекурсивно вызван для вложенного класса
						collectFields(jsonField.Field.getType(), isOnParentLevel ? parentNode : result, jsonKey, true);
					}
				}
			}
			// A node built on the parent's level is not attached itself, because its fields were
			// already added to the parent.
			if (parentNode != null && !isOnParentLevel) {
				parentNode.Childs.add(result);
			}
		}
		return result;
	}

	/**
	 * Обход всех листьев
	 */
	private static void collectAllLeafs(Node currentNode, List<Node> leafs) {
		if (currentNode != null) {
			// A class with no jsonable fields becomes a leaf.
			if (currentNode.Childs.isEmpty()) {
				leafs.add(currentNode);
			} else {
				for (Node node : currentNode.Childs) {
					// рекурсивно вызван для дочерних листьев
					collectAllLeafs(node, leafs);
				}
			}
		}
	}

	/**
	 * Удаление дубликатов веток, слияние ключей согласно правилам
	 */
	private static void collapseDuplicates(Node currentNode) {
		// Siblings with equal keys are merged into the first one, which keeps its position. Their
		// children are concatenated, and the recursion then merges duplicates among those.
		if (currentNode != null && !currentNode.Childs.isEmpty()) {
			Queue<Node> uniques = new LinkedList<>(currentNode.Childs);
			currentNode.Childs = new LinkedList<>();
			while (!uniques.isEmpty()) {
				Node child = uniques.poll();
				Iterator<Node> iter = uniques.iterator();
				while (iter.hasNext()) {
					Node testChild = iter.next();
					if (StringUtils.equals(child.Key, testChild.Key)) {
						child.Childs.addAll(testChild.Childs);
						iter.remove();
					}
				}
				currentNode.Childs.add(child);
			}
			for (Node child : currentNode.Childs) {
				// рекурсивно вызван для дочерних вершин
				collapseDuplicates(child);
			}
		}
	}

	/**
	 * Слияние листьев с общим родителем (имеющим ключ) в один лист с ключами через "-"
	 */
	private static void collapseLeafs(Collection<Node> leafs) {
		// A parent maps to true only after a second leaf and only if it has a key, so top-level
		// leaves are never merged.
		Map<Node, Boolean> parents = new HashMap<>();
		for (Node child : leafs) {
			Boolean result = parents.get(child.Parent);
			if (result == null) {
				parents.put(child.Parent, false);
			} else if (!result && child.Parent != null && child.Parent.Key != null) {
				parents.put(child.Parent, true);
			}
		}
		for (Map.Entry<Node, Boolean> parent : parents.entrySet()) {
			if (parent.getValue()) {
				Node key = parent.getKey();
				StringBuilder newKey = new StringBuilder();
				for (Node children : key.Childs) {
					// Only children that are still leaves are joined. Child nodes that have
					// children of their own are skipped.
					boolean result = leafs.remove(children);
					if (result) {
						newKey.append(children.Key).append("-");
					}
				}
				trimLast(newKey);
				Node mergeLeaf = new Node();
				mergeLeaf.Childs = new ArrayList<>();
				mergeLeaf.Key = newKey.toString();
				mergeLeaf.Parent = key;
				leafs.add(mergeLeaf);
			}
		}
	}

	/**
	 * Обрезка последнего симовола строки StringBuilder - нужно для вырезания "," и "-" после конкатенации параметра fields
	 */
	private static void trimLast(StringBuilder stringBuilder) {
		if (stringBuilder.length() > 0) {
			stringBuilder.deleteCharAt(stringBuilder.length() - 1);
		}
	}

	/**
	 * Узел дерева ключей параметра fields
	 */
	static class Node {

		public String Key;
		public List<Node> Childs;
		public Node Parent;

		public boolean isEmpty() {
			return (Key == null || StringUtils.isEmpty(Key)) && (Childs == null || Childs.isEmpty());
		}
	}
}

package org.zalmerix.grh.support;

import com.google.common.base.Function;
import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpers for the rows of QueryDSL queries.
 */
public class QueryDslHelper {

	/**
	 * Groups joined rows by key: for each key, one value per distinct id, built by the function from
	 * the first row that carries that id. Rows whose key or id is null are skipped. Keys and values
	 * keep the order in which they first appear.
	 */
	public static <K, I, V> Map<K, List<V>> flatten(List<Tuple> tuples, Expression<K> key, Expression<I> id, Function<Tuple, V> function) {
		Map<K, List<V>> valuesByKey = new LinkedHashMap<K, List<V>>();
		Map<K, Set<I>> idsByKey = new LinkedHashMap<K, Set<I>>();
		for (Tuple tuple : tuples) {
			K keyValue = tuple.get(key);
			I idValue = tuple.get(id);
			if (keyValue == null || idValue == null) {
				continue;
			}
			Set<I> ids = idsByKey.get(keyValue);
			if (ids == null) {
				ids = new HashSet<I>();
				idsByKey.put(keyValue, ids);
				valuesByKey.put(keyValue, new ArrayList<V>());
			}
			if (ids.add(idValue)) {
				valuesByKey.get(keyValue).add(function.apply(tuple));
			}
		}
		return valuesByKey;
	}

}

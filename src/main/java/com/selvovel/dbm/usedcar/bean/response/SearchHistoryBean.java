/*
 * A search-history entry that adds a raw query string to the id and word inherited from
 * SearchBean. Equality and hashing use exactly the same three values, so equal entries always hash
 * alike.
 */
package com.selvovel.dbm.usedcar.bean.response;

public class SearchHistoryBean extends SearchBean{
	private String query;

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public SearchHistoryBean(String query) {
		super();
		this.query = query;
	}

	public SearchHistoryBean( String word, String query) {
		super();
		this.word = word;
		this.query = query;
	}

	public SearchHistoryBean(Integer id, String word) {
		super();
		this.id = id;
		this.word = word;
	}

	public SearchHistoryBean() {

	}

	@Override
	public int hashCode() {
		// Combines id, word and query with the 17/37 scheme, counting null strings as 0. For id 5
		// with null word and query: 17*37+5=634, 634*37=23458, 23458*37=867946.
		int result = 17;
		result = 37*result + id;
		result = 37*result + (word == null ? 0 : word.hashCode());
		result = 37*result + (query == null ? 0 : query.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof SearchHistoryBean){
			if(obj == null){ return false;}
			SearchHistoryBean temp = (SearchHistoryBean)obj;
			// All three of id, word and query must match, compared null-safely. Two entries
			// differing only in query ("a" against null) are not equal.
			return isEquals(temp.id, this.id) && isEquals(temp.word, this.word) && isEquals(temp.query,this.query);
		}
		return false;
	}

	public boolean isEquals(Object o1, Object o2){
		return (o1 == null) ? (o2 == null) : o1.equals(o2);
	}
}

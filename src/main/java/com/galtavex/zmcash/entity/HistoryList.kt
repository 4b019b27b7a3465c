/*
 * Gives ArrayList<HistoryBean> a named, non-generic class type that adds no members.
 */
package com.galtavex.zmcash.entity

class HistoryList : ArrayList<HistoryBean>()

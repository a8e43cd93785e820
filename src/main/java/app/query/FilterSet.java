/*
 * Holds a fixed set of query results gathered over one store. Each field takes a key type and a
 * List of f8.a_2, except detailsByKey, whose second type is f8.a_2.b_2.c_2. The constructor only
 * assigns the arguments to final fields, so the set is read-only after it is built.
 */
package app.query;

import f8.b_2;
import f8.c_2;
import f8.k_2;
import f8.m_2;
import f8.p_2;
import f8.r_2;
import f8.t_2;

import java.util.List;

import l8.f_2;
import l8.h_2;

public class FilterSet {

  /**
   * The store is kept next to the results so callers can reach it from the same object.
   */
  public final f_2 store;

  public final h_2.e_2<c_2, List<f8.a_2>> resultsByCategory;
  public final h_2.e_2<b_2, List<f8.a_2>> resultsByGroup;
  public final h_2.e_2<f8.h_2, List<f8.a_2>> resultsByTag;
  public final h_2.e_2<m_2, List<f8.a_2>> resultsA;
  public final h_2.e_2<m_2, List<f8.a_2>> resultsB;
  public final h_2.e_2<m_2, List<f8.a_2>> resultsC;
  public final h_2.e_2<f8.f_2, List<f8.a_2>> resultsD;
  /**
   * detailsByKey shares its m_2 key type with resultsA to C but yields a single detail value, not
   * a list.
   */
  public final h_2.e_2<m_2, f8.a_2.b_2.c_2> detailsByKey;

  public final h_2.e_2<t_2, List<f8.a_2>> resultsE;
  public final h_2.e_2<p_2, List<f8.a_2>> resultsF;
  public final h_2.e_2<r_2, List<f8.a_2>> resultsG;

  /**
   * Arguments are stored by reference, so each field holds the same instance the caller passed in.
   */
  public FilterSet(
      f_2 store,
      h_2.e_2<k_2, Integer> counts,
      h_2.e_2<c_2, List<f8.a_2>> resultsByCategory,
      h_2.e_2<b_2, List<f8.a_2>> resultsByGroup,
      h_2.e_2<f8.h_2, List<f8.a_2>> resultsByTag,
      h_2.e_2<m_2, List<f8.a_2>> resultsA,
      h_2.e_2<m_2, List<f8.a_2>> resultsB,
      h_2.e_2<m_2, List<f8.a_2>> resultsC,
      h_2.e_2<f8.f_2, List<f8.a_2>> resultsD,
      h_2.e_2<m_2, f8.a_2.b_2.c_2> detailsByKey,
      h_2.e_2<t_2, List<f8.a_2>> resultsE,
      h_2.e_2<p_2, List<f8.a_2>> resultsF,
      h_2.e_2<r_2, List<f8.a_2>> resultsG
  ) {
    this.store = store;
    this.resultsByCategory = resultsByCategory;
    this.resultsByGroup = resultsByGroup;
    this.resultsByTag = resultsByTag;

    this.resultsA = resultsA;
    this.resultsB = resultsB;
    this.resultsC = resultsC;
    this.resultsD = resultsD;
    this.detailsByKey = detailsByKey;

    this.resultsE = resultsE;
    this.resultsF = resultsF;
    this.resultsG = resultsG;
  }

}

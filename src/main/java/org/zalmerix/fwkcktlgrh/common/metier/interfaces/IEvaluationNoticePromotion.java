/*
 * Contract for a promotion notice with three decisions: échelon reduction, grade promotion and
 * corps promotion. Each decision has a label, yes and no tests and an Integer setter. The contract
 * adds the IEvaluation population tests and a call that retrieves the general appraisal.
 */
package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

public interface IEvaluationNoticePromotion {

	String enpReductionEchelonLibelle();

	String enpPromotionGradeLibelle();

	String enpPromotionCorpsLibelle();

	boolean isAenes();

	boolean isItrf();

	boolean isBu();

	boolean isReductionEchelonOui();

	boolean isReductionEchelonNon();

	boolean isPromotionGradeOui();

	boolean isPromotionGradeNon();

	boolean isPromotionCorpsOui();

	boolean isPromotionCorpsNon();

	void setEnpReductionEchelon(Integer i);

	void setEnpPromotionGrade(Integer i);

	void setEnpPromotionCorps(Integer i);

	void recupererAppreciationGeneraleEntretien();

}

package org.zalmerix.fwkcktlgrh.common.metier.interfaces;

public interface IEvaluationNoticePromotion {

	String enpReductionEchelonLibelle();

	String enpPromotionGradeLibelle();

	String enpPromotionCorpsLibelle();

	boolean isAenes();

	boolean isItrf();

	boolean isBu();

	/**
	 * Oui and Non predicates come in pairs per field. The setters take an Integer, so each field
	 * holds a number.
	 */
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

/*
 * Keeps HomeTabUi's grade choice in step with the spinner, storing the spinner position minus 10
 * as selectedIndex and the grade name at that position. Example: position 12 stores 2.
 */
package cn.edu.velririx.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择年级：保存的index比下拉框位置小10
 */
class GradeSpinnerListener implements AdapterView.OnItemSelectedListener {
	final HomeTabUi owner;

	GradeSpinnerListener(HomeTabUi owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.selectedIndex = position - 10;
		owner.selectedGrade = owner.gradeNames[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

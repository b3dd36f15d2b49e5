/*
 * Builds .xls workbooks with Apache POI HSSF and writes them to the given path, but only when no
 * file exists there yet, then shows a success or failure prompt. The semester report and score
 * table share the static counter rowIndex with writeRows. Each of them sets it to zero, writes a
 * title row merged over columns 0 to 4, adds data rows through writeRows, then writes a merged
 * summary row. The syllabus export instead places each run of six entries in one row indexed by i
 * / 6. Every export makes one centred, wrapping cell style and applies it to each cell it writes.
 */
package cn.edu.velririx.export;

import android.content.Context;

import cn.edu.velririx.component.Prompt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellRangeAddress;

public class ExcelExporter {
	/**
	 * Holds the index of the next row to create. writeRows and the two score exports all advance
	 * it, so each of those exports must reset it to zero before its first createRow. Otherwise the
	 * rows would continue from the row index where the previous export stopped.
	 */
	private static int rowIndex = 0;

	/**
	 * Writes one row per map in content, starting at rowIndex and leaving rowIndex just past the
	 * last row written. Cells 0 to 4 take the values under keys content0 to content4, each cast to
	 * String. For example, with rowIndex 1 and three maps, rows 1 to 3 are written and rowIndex
	 * ends at 4.
	 */
	private static HSSFSheet writeRows(HSSFSheet sheet, List content, HSSFCellStyle style) {
		for (int i = 0; i < content.size(); i++) {
			HSSFRow row = sheet.createRow(rowIndex++);
			HSSFCell cell = row.createCell(0);
			cell.setCellStyle(style);
			cell.setCellValue((String) ((Map) content.get(i)).get("content0"));

			cell = row.createCell(1);
			cell.setCellStyle(style);
			cell.setCellValue((String) ((Map) content.get(i)).get("content1"));

			cell = row.createCell(2);
			cell.setCellStyle(style);
			cell.setCellValue((String) ((Map) content.get(i)).get("content2"));

			cell = row.createCell(3);
			cell.setCellStyle(style);
			cell.setCellValue((String) ((Map) content.get(i)).get("content3"));

			cell = row.createCell(4);
			cell.setCellStyle(style);
			cell.setCellValue((String) ((Map) content.get(i)).get("content4"));
		}
		return sheet;
	}

	/**
	 * The resulting layout puts the title naming term in row 0 and the k score maps in rows 1 to
	 * k. The summary goes in row k + 1.
	 */
	public static void exportSemesterReport(Context context, List score, String summary, String path, int term) {
		boolean result = true;
		File f = new File(path);
		if (!f.exists()) {
			try {
				f.createNewFile();
				HSSFWorkbook workbook = new HSSFWorkbook();
				rowIndex = 0;
				HSSFSheet sheet = workbook.createSheet("score");
				HSSFCellStyle style = workbook.createCellStyle();
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
				style.setWrapText(true);

				// Title row spanning the five columns
				HSSFRow row = sheet.createRow(rowIndex++);
				HSSFCell cell = row.createCell(0);
				// rowIndex has already moved past the new row, so rowIndex - 1 is that row.
				// Merging columns 0 to 4 spans the five columns that writeRows fills.
				sheet.addMergedRegion(new CellRangeAddress(rowIndex-1, rowIndex-1, 0, 4));
				cell.setCellStyle(style);
				cell.setCellValue("第" + term + "学期成绩单");
				
				sheet = writeRows(sheet, score, style);
				row = sheet.createRow(rowIndex++);
				cell = row.createCell(0);
				sheet.addMergedRegion(new CellRangeAddress(rowIndex-1, rowIndex-1, 0, 4));
				cell.setCellStyle(style);
				cell.setCellValue(summary);
				// A FileNotFoundException from opening the stream is caught here. Any other
				// IOException from write or close reaches the outer catch, and both paths clear
				// result.
				try {
					FileOutputStream out = new FileOutputStream(f);
					workbook.write(out);
					out.close();
				} catch (FileNotFoundException e) {
					result = false;
					e.printStackTrace();
				}
			} catch (IOException e) {
				result = false;
				e.printStackTrace();
			}
		}
		// result starts true and is cleared only inside the catch blocks, so the success prompt
		// appears whenever no IOException was caught.
		if (result) {
			Prompt.showMessage(context, "导出成功", "文件路径:" + path);
		} else {
			Prompt.showError(context, "导出失败");
		}
	}

	/**
	 * score holds one list of row maps per semester, and summary holds one string per semester at
	 * the same index. Each semester gets a title, its rows, its summary and then an empty row.
	 */
	public static void exportScoreTable(Context context, List score, List summary, String path) {
		boolean result = true;
		File f = new File(path);
		if (!f.exists()) {
			try {
				f.createNewFile();
				HSSFWorkbook workbook = new HSSFWorkbook();
				HSSFSheet sheet = workbook.createSheet("score");
				HSSFCellStyle style = workbook.createCellStyle();
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
				style.setWrapText(true);
				
				rowIndex = 0;
				int n = score.size();
				// Semesters are stored newest first, so walk the lists backwards
				for (int i = 1; i <= n; i ++) {
					HSSFRow row = sheet.createRow(rowIndex++);
					HSSFCell cell = row.createCell(0);
					sheet.addMergedRegion(new CellRangeAddress(rowIndex-1, rowIndex-1, 0, 4));
					cell.setCellValue("第" + i + "学期成绩单");
					cell.setCellStyle(style);
					
					sheet = writeRows(sheet, (List) score.get(n - i), style);
					
					row = sheet.createRow(rowIndex++);
					cell = row.createCell(0);
					sheet.addMergedRegion(new CellRangeAddress(rowIndex-1, rowIndex-1, 0, 4));
					cell.setCellStyle(style);
					cell.setCellValue((String) summary.get(n - i));
					
					// This row is left empty, but it still takes up its index. The next semester's
					// title therefore starts one row further down.
					row = sheet.createRow(rowIndex++);
				}
				try {
					FileOutputStream out = new FileOutputStream(f);
					workbook.write(out);
					out.close();
				} catch (FileNotFoundException e) {
					result = false;
					e.printStackTrace();
				}

			} catch (IOException e) {
				result = false;
				e.printStackTrace();
			}
		}
		if (result) {
			Prompt.showMessage(context, "导出成功", "文件路径:" + path);
		} else {
			Prompt.showError(context, "导出失败");
		}
	}

	/**
	 * Lays entries out as a grid of six columns. Column 0 always takes the "content" value of the
	 * syllabus map, and columns 1 to 5 come from syllabus or from details depending on detailed.
	 */
	public static void exportSyllabus(Context context, List syllabus, List details, String path, boolean detailed) {
		boolean result = true;
		File f = new File(path);
		if (!f.exists()) {
			try {
				f.createNewFile();
				HSSFWorkbook workbook = new HSSFWorkbook();
				HSSFSheet sheet = workbook.createSheet("syllabus");
				HSSFCellStyle style = workbook.createCellStyle();
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
				style.setWrapText(true);
				// Every six consecutive entries form one row
				for (int i = 0; i < syllabus.size(); i = i+6) {
					HSSFRow row = sheet.createRow(i / 6);
					HSSFCell cell = row.createCell(0);
					cell.setCellStyle(style);
					cell.setCellValue((String) ((Map) syllabus.get(i)).get("content"));

					cell = row.createCell(1);
					cell.setCellStyle(style);
					// With detailed, columns 1 to 5 come from details at the same index while column 0
					// still comes from syllabus. details must therefore be at least as long as
					// syllabus.
					if (detailed) {
						cell.setCellValue((String) details.get(i + 1));
					} else {
						cell.setCellValue((String) ((Map) syllabus.get(i + 1)).get("content"));
					}

					cell = row.createCell(2);
					cell.setCellStyle(style);
					if (detailed) {
						cell.setCellValue((String) details.get(i + 2));
					} else {
						cell.setCellValue((String) ((Map) syllabus.get(i + 2)).get("content"));
					}

					cell = row.createCell(3);
					cell.setCellStyle(style);
					if (detailed) {
						cell.setCellValue((String) details.get(i + 3));
					} else {
						cell.setCellValue((String) ((Map) syllabus.get(i + 3)).get("content"));
					}

					cell = row.createCell(4);
					cell.setCellStyle(style);
					if (detailed) {
						cell.setCellValue((String) details.get(i + 4));
					} else {
						cell.setCellValue((String) ((Map) syllabus.get(i + 4)).get("content"));
					}

					cell = row.createCell(5);
					cell.setCellStyle(style);
					if (detailed) {
						cell.setCellValue((String) details.get(i + 5));
					} else {
						cell.setCellValue((String) ((Map) syllabus.get(i + 5)).get("content"));
					}
				}
				try {
					FileOutputStream out = new FileOutputStream(f);
					workbook.write(out);
					out.close();
				} catch (FileNotFoundException e) {
					result = false;
					e.printStackTrace();
				}
			} catch (IOException e) {
				result = false;
				e.printStackTrace();
			}
		}
		if (result) {
			Prompt.showMessage(context, "导出成功", "文件路径:" + path);
		} else {
			Prompt.showError(context, "导出失败");
		}
	}
}

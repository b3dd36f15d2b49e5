package cn.edu.velririx.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 书籍对应的View界面上数据Holder类
 */
class BookViewHolder {
	/** 照片框 */
	ImageView photo;
	/** 书籍名称 */
	TextView name;
	/** 作者信息 */
	TextView author;
	/** 出版社 */
	TextView press;
	/** 索书号 */
	TextView getNumber;
	/** 借阅状态 */
	TextView borrowStatus;
}
